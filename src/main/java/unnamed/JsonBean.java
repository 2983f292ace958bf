/*
 * Final subclass of JsonModel that only forwards the Gson JsonObject to the superclass.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class JsonBean extends JsonModel {
  public JsonBean(JsonObject realObj){
    super(realObj);
  }
}
