/*
 * Holds a reply with a Success flag, an untyped Data payload and a Description. Success is a boxed
 * Boolean, so it is null until set and unboxing it then throws.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

public class InviteModel {

   Boolean Success;
   Object Data;
   String Description;

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
