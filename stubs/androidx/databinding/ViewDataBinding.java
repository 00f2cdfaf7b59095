// Stand-in for androidx.databinding.ViewDataBinding of the androidx.databinding runtime (databinding-runtime), which
// is not served here. Written from the app's binding classes (unnamed/*Binding*, DataBinderMapperImpl) and the
// callers of DataBindingUtil: the members they call, doing the work the bindings rely on.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated-style binding classes. A binding keeps dirty flags of its own; this class finds the views of
 * a layout ({@link #mapBindings}), schedules the binding pass on the main thread when a binding asks for it
 * ({@link #requestRebind}), runs it at once on {@link #executePendingBindings}, and watches the LiveData and
 * Observable values a binding registers under its local field ids, so that a change re-binds.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Root view to its binding (the binding's "root tag"), for DataBindingUtil.getBinding. */
    private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = new WeakHashMap<>();

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final LocalFieldListener[] localFieldListeners;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            ViewDataBinding outermost = ViewDataBinding.this;
            while (outermost.containingBinding != null) {
                outermost = outermost.containingBinding;
            }
            // a pass asked for before the lifecycle owner was set waits for its start too
            if (outermost.isStarted()) {
                outermost.executeBindingsInternal();
            }
        }
    };
    private boolean pendingRebind;
    private boolean executing;
    private boolean registering;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startListener;

    /**
     * @param bindingComponent the DataBindingComponent the binding was built with (the app's bindings use no
     *                         instance adapters, so it is only handed on to included layouts by mapBindings)
     * @param root             the root view of the layout
     * @param localFieldCount  how many local field ids the binding registers observables under
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldListeners = new LocalFieldListener[localFieldCount];
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return root;
    }

    // ---- what each binding class implements ----

    /** Writes the values whose dirty flags are set into the views and clears the flags. */
    protected abstract void executeBindings();

    /** True while any dirty flag (of this binding or of its included bindings) is set. */
    public abstract boolean hasPendingBindings();

    /** Sets the dirty flags so that the next pass re-binds everything, and asks for that pass. */
    public abstract void invalidateAll();

    /** Called when a registered observable changes; true if the binding set a dirty flag and needs a pass. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets the layout variable with this BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    // ---- views of the layout ----

    /**
     * Finds the views of a layout: the root (tag "layout/&lt;name&gt;_0") at index 0, views tagged "binding_&lt;n&gt;"
     * at index n, views with an id of {@code viewsWithIds} at the index given there, and included layouts (whose
     * roots carry their own "layout/&lt;name&gt;_0" tag) as their bindings at the indexes of {@code includes}.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                       IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // includes of this view are matched in order, so two includes of the same layout take their own slots
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && child.getTag() instanceof String) {
                int include = includes.find(index, layoutNameOf((String) child.getTag()), nextInclude);
                if (include >= 0) {
                    int includeIndex = includes.indexes[index][include];
                    if (bindings[includeIndex] == null) {
                        bindings[includeIndex] = DataBindingUtil.bind(bindingComponent, child,
                                includes.layoutIds[index][include]);
                    }
                    nextInclude = include + 1;
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    /** "layout/comment_bind_0" gives "comment_bind"; a tag of no layout root gives null. */
    private static String layoutNameOf(String tag) {
        if (!tag.startsWith(LAYOUT_TAG_PREFIX)) {
            return null;
        }
        int end = tag.lastIndexOf('_');
        return end > LAYOUT_TAG_PREFIX.length() ? tag.substring(LAYOUT_TAG_PREFIX.length(), end) : null;
    }

    /** Marks {@code view} as the root of this binding (found again by DataBindingUtil.getBinding). */
    public void setRootTag(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, this);
        }
    }

    static ViewDataBinding bindingOf(View root) {
        synchronized (BINDINGS_BY_ROOT) {
            return BINDINGS_BY_ROOT.get(root);
        }
    }

    /** Makes {@code included} a binding inside this one: its rebind requests and passes go through this binding. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    // ---- the binding pass ----

    /**
     * Asks for a binding pass on the main thread. An included binding asks its container. With a lifecycle owner
     * that is not started yet, the pass waits for its start.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (!isStarted()) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindTask);
    }

    /** True without a lifecycle owner, else while the owner is started. */
    private boolean isStarted() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Runs the pending binding pass now (of the outermost binding, which runs its included ones). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs the pending pass of an included binding; its container calls this from its own executeBindings. */
    public static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    // ---- lifecycle and observed values ----

    /**
     * Sets the owner whose lifecycle the registered LiveData are observed with; passes wait until it is started.
     * Without an owner, LiveData are not observed.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startListener == null) {
                startListener = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startListener);
        }
        for (LocalFieldListener listener : localFieldListeners) {
            if (listener != null) {
                listener.ownerChanged(owner);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Observes {@code liveData} under {@code localFieldId} (replacing what was there; null drops it); a new value
     * calls onFieldChange(localFieldId, liveData, 0). True if the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return register(localFieldId, liveData);
    }

    /**
     * Observes {@code observable} under {@code localFieldId} (replacing what was there; null drops it); a property
     * change calls onFieldChange(localFieldId, observable, propertyId). True if the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    private boolean register(int localFieldId, Object target) {
        LocalFieldListener current = localFieldListeners[localFieldId];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.stop();
            localFieldListeners[localFieldId] = null;
            return true;
        }
        if (current != null && current.target == target) {
            return false;
        }
        if (current != null) {
            current.stop();
        }
        LocalFieldListener listener = new LocalFieldListener(localFieldId, target);
        localFieldListeners[localFieldId] = listener;
        // the binding reads the value right after registering it: a value that LiveData hands over at once is not news
        registering = true;
        try {
            listener.start();
        } finally {
            registering = false;
        }
        return true;
    }

    private void handleFieldChange(LocalFieldListener listener, Object object, int fieldId) {
        if (localFieldListeners[listener.localFieldId] != listener) {
            return;
        }
        if (onFieldChange(listener.localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private final class LocalFieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object target;

        LocalFieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void start() {
            if (target instanceof LiveData) {
                if (lifecycleOwner != null) {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                }
            } else {
                ((Observable) target).addOnPropertyChangedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            if (target instanceof LiveData) {
                ((LiveData<Object>) target).removeObserver(this);
            } else {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        void ownerChanged(LifecycleOwner owner) {
            if (target instanceof LiveData) {
                LiveData<Object> liveData = (LiveData<Object>) target;
                liveData.removeObserver(this);
                if (owner != null) {
                    liveData.observe(owner, this);
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!registering) {
                handleFieldChange(this, target, 0);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(this, sender, propertyId);
        }
    }

    /**
     * Two-way binding on an included binding's property: when the property with this BR id (or all properties)
     * changes on the binding it is registered on, {@link #onChange} copies it back.
     */
    public abstract static class PropertyChangedInverseListener extends Observable.OnPropertyChangedCallback
            implements InverseBindingListener {
        final int propertyId;

        public PropertyChangedInverseListener(int propertyId) {
            this.propertyId = propertyId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == this.propertyId || propertyId == 0) {
                onChange();
            }
        }
    }

    /** Detaches {@code oldListener} from {@code binder} and attaches {@code listener}. */
    public static void setBindingInverseListener(ViewDataBinding binder, PropertyChangedInverseListener oldListener,
                                                 PropertyChangedInverseListener listener) {
        if (oldListener == listener) {
            return;
        }
        if (oldListener != null) {
            binder.removeOnPropertyChangedCallback(oldListener);
        }
        if (listener != null) {
            binder.addOnPropertyChangedCallback(listener);
        }
    }

    // ---- helpers the binding passes call ----

    /** A null Boolean counts as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** A null Integer counts as 0. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** The colour of a colour resource, through the view's context (its theme). */
    public static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Which layouts a binding's layout includes: for the view at a binding index, the names of the included layouts,
     * the binding indexes their bindings take and their R.layout ids.
     */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The first include of the view at {@code index}, from {@code from} on, of the layout {@code name}; or -1. */
        int find(int index, String name, int from) {
            String[] names = index < layouts.length ? layouts[index] : null;
            if (names == null || name == null) {
                return -1;
            }
            for (int i = from; i < names.length; i++) {
                if (name.equals(names[i])) {
                    return i;
                }
            }
            return -1;
        }
    }
}
