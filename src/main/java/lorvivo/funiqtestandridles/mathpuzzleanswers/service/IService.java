/*
 * Defines the common contract for the model services. T is the entity type and Tid is its
 * identifier type. The methods cover inserting, converting between models and org.json values,
 * querying and deleting.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IService<T, Tid> {
    void InsertJsonArray(String jsonString);

    void InsertJsonObject(String jsonString);

    void InsertOrUpdate(T entity);

    /**
     * JsonToModel and ArrayJsonToModel parse text into models, and the two ModelToJson overloads
     * convert the other way, for one entity or for a list.
     */
    T JsonToModel(String jsonString);

    JSONObject ModelToJson(T entity);

    JSONArray ModelToJson(ArrayList<T> entityList);

    ArrayList<T> ArrayJsonToModel(String jsonString);

    /**
     * AppVersionService, ConfigService, DownloadService, InitService and InviteService all bind
     * Tid to String.
     */
    T GetById(Tid id);

    List<T> GetAll();

    T GetFirst();

    long GetCount(String whereClause);

    void DeleteAll();

    void DeleteByEntity(T entity, String whereClause, String[] whereArgs);
}
