/* Stand-in for the mapper of androidx data binding's base adapters library (not served): it knows no layout. */
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
