package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

/**
 * One name/value pair of the server's init data.
 */
public class InitModel implements BaseModel {
    int Id;
    String Name;
    String Value;
}
