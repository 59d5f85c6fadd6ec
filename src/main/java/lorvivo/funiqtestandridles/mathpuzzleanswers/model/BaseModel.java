package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

/**
 * Marks the app's server models.
 */
public interface BaseModel {
}
