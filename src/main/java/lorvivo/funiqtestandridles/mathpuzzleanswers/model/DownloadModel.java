package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

/**
 * A downloadable file the server names: where it is and which version it holds.
 */
public class DownloadModel implements BaseModel {
    int Id;
    String Name;
    String Url;
    int Version;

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

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
