package androidx.databinding;

/** The mapper DataBindingUtil asks: the app's mapper and, through it, those of its libraries. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.elririx.webbrowser.DataBinderMapperImpl());
    }
}
