package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class BroadcastRequest extends FunctionReferenceImpl {

  public BroadcastRequest(int type, KDeclarationContainer request, String action, String permission) {
    // The final argument is 0 for a KClass request and 1 otherwise. The class comes from
    // the request cast to ClassProvider.
    super(type, CallableReference.NO_RECEIVER, ((ClassProvider) request).getType(), action, permission,
        !(request instanceof KClass) ? 1 : 0);
  }

  public BroadcastRequest(int type, Class clazz, String action, String permission, int extra) {
    super(type, CallableReference.NO_RECEIVER, clazz, action, permission, extra);
  }

  public BroadcastRequest(int type, Object dispatcher, Class callback, String callbackName,
      String exceptionType, int extra) {
    super(type, dispatcher, callback, callbackName, exceptionType, extra);
  }
}
