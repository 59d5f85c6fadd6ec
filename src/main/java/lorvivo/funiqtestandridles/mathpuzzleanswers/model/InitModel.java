package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

/**
 * One name/value pair of the server's init data.
 */
public class InitModel implements BaseModel {
    int Id;
    String Name;
    String Value;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
