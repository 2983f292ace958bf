package unnamed;

public final class PropertyGetter extends ReflectiveGetter {
    public PropertyGetter(OwnerRef ref, String name, String desc) {
        // The last argument is 0 when the ref is a MarkerType and 1 otherwise.
        super(CallableRef.NO_RECEIVER, ((Receiver) ref).getReceiver(), name, desc, !(ref instanceof MarkerType) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        // Never returns normally: the throw null that follows raises a NullPointerException.
        getPropertyGetter();
        throw null;
    }

    public PropertyGetter(Class<?> clazz, String name, String desc, int flags) {
        super(CallableRef.NO_RECEIVER, clazz, name, desc, flags);
    }

    public PropertyGetter(Object mutableProperty, Class<?> clazz, String name, String desc, int flags) {
        super(mutableProperty, clazz, name, desc, flags);
    }
}
