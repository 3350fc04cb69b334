/*
 * Stand-in for the runtime of androidx data binding (ViewDataBinding), which is not served from Maven
 * Central: it holds the root view and drops the observable callbacks its binding registered.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding {

    private final View mRoot;

    private final List<Object[]> mObserved = new ArrayList<>();

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Runs {@code onChange} now and whenever {@code observable} changes, until unbind. */
    protected void observe(Observable observable, Runnable onChange) {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onChange.run();
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mObserved.add(new Object[]{observable, callback});
        onChange.run();
    }

    public void unbind() {
        for (Object[] pair : mObserved) {
            ((Observable) pair[0]).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) pair[1]);
        }
        mObserved.clear();
    }
}
