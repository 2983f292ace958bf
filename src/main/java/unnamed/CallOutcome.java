package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/**
 * success fills value and failure fills error; the other one stays null. Both carry the call and
 * response.
 */
public final class CallOutcome {
  public Object value;
  public Throwable error;
  public Call call;
  public Response response;

  public static CallOutcome failure(Call c, Response r, Throwable err) {
    CallOutcome outcome = new CallOutcome();
    outcome.call = c;
    outcome.response = r;
    outcome.error = err;
    return outcome;
  }

  public static CallOutcome success(Object resultValue, Call c, Response r) {
    CallOutcome outcome = new CallOutcome();
    outcome.value = resultValue;
    outcome.call = c;
    outcome.response = r;
    return outcome;
  }
}
