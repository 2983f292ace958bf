package unnamed;

public class BroadcastRequest extends BaseRequest {

  public BroadcastRequest(int type, ContextProvider request, String action, String permission) {
    // The final argument is 0 for a ProxyContext2 request and 1 otherwise. The class comes from
    // the request cast to ClassProvider.
    super(type, ReceiverType.NO_RECEIVER, ((ClassProvider) request).getType(), action, permission,
        !(request instanceof ProxyContext2) ? 1 : 0);
  }

  public BroadcastRequest(int type, Class clazz, String action, String permission, int extra) {
    super(type, ReceiverType.NO_RECEIVER, clazz, action, permission, extra);
  }

  public BroadcastRequest(int type, Object dispatcher, Class callback, String callbackName,
      String exceptionType, int extra) {
    super(type, dispatcher, callback, callbackName, exceptionType, extra);
  }
}
