package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class KotlinFunctionReference extends FunctionReferenceImpl {

  public KotlinFunctionReference(int arity, KDeclarationContainer owner, String name, String signature) {
    // The final argument is 0 for a KClass owner and 1 otherwise. The class comes from
    // the owner cast to ClassProvider.
    super(arity, CallableReference.NO_RECEIVER, ((ClassProvider) owner).getType(), name, signature,
        !(owner instanceof KClass) ? 1 : 0);
  }

  /**
   * Unbound reference: there is no receiver, and the owner class and flags pass through as given.
   */
  public KotlinFunctionReference(int arity, Class owner, String name, String signature, int flags) {
    super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
  }

  /**
   * Bound reference: the given receiver is stored in place of NO_RECEIVER.
   */
  public KotlinFunctionReference(int arity, Object receiver, Class owner, String name,
      String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
