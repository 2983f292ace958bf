/*
 * Holds the result of an OkHttp call together with its Call and Response. failure sets error and
 * leaves value null, while success sets value and leaves error null.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Response;

public final class CallOutcome {
  public Object value;
  public Throwable error;
  public Call call;
  public Response response;

  public static CallOutcome failure(Call call, Response response, Throwable error) {
    CallOutcome outcome = new CallOutcome();
    outcome.call = call;
    outcome.response = response;
    outcome.error = error;
    return outcome;
  }

  public static CallOutcome success(Object resultValue, Call call, Response response) {
    CallOutcome outcome = new CallOutcome();
    outcome.value = resultValue;
    outcome.call = call;
    outcome.response = response;
    return outcome;
  }
}
