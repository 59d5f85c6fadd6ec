package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

/**
 * A downloadable file the server names: where it is and which version it holds.
 */
public class DownloadModel implements BaseModel {
    int Id;
    String Name;
    String Url;
    int Version;
}
