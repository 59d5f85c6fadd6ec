/*
 * Converts between model objects of type T and JSON using Gson. JsonToModel and ArrayJsonToModel
 * parse strings into T or ArrayList<T>. The ModelToJson overloads serialize to a Gson string and
 * reparse it into org.json objects. Each converter catches any exception and returns null instead
 * of throwing.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedService<T,Tid> {
    private String TabelName;

    public String getTabelName() {
        return TabelName;
    }

    public void setTabelName(String tabelName) {
        this.TabelName = tabelName;
    }

    public void DeleteAll() {

    }

    public void DeleteByEntity(T item, String where, String[] args) {

    }


    public List<T> GetAll() {
        return null;
    }


    public T GetById(Tid id) {
        return null;
    }


    public long GetCount(String where) {
        return 0;
    }


    public T GetFirst() {
        return null;
    }


    public void InsertOrUpdate(T item) {

    }
    public void InsertJsonArray(String jsonArrayPuzzles) {

    }
    public void InsertJsonObject(String jsonObjectPuzzles) {

    }

    /**
     * Any exception, such as malformed JSON or a type mismatch, is swallowed and null is returned,
     * so callers must check for null.
     */
    public T JsonToModel(String json, Class<T> tclass) {
        try {

                    Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, tclass);
        } catch (Exception ex) {

        }

        return null;
    }


    public JSONObject ModelToJson(T modelObject) {
        try {

            Gson gson=new Gson();
            // The model is turned into a string by Gson and then parsed by org.json. Gson omits
            // null fields by default, so those keys are absent from the resulting object.
            JSONObject jsonObject=new JSONObject(gson.toJson(modelObject));
            return jsonObject;
        }

        catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    public JSONArray ModelToJson(ArrayList<T> listArray) {
        try {
            Gson gson=new Gson();
            // Gson writes the list as a JSON array string, which JSONArray then parses element by
            // element.
            JSONArray jsonArray=new JSONArray(gson.toJson(listArray));

            return jsonArray;
        }

        catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public ArrayList<T> ArrayJsonToModel(String jsonString,Class<T> tclass) {
        try {

            Gson gson = new GsonBuilder().create();
            // Builds the type ArrayList<tclass> at runtime, because erasure leaves no
            // ArrayList<T>.class. Without it Gson would fill the list with generic maps instead of
            // T instances.
            ParameterizedType parameterizedType = new ListParameterizedType(tclass);
          return gson.fromJson(jsonString, parameterizedType);
        } catch (Exception ex) {

        }

        return null;
    }
    /**
     * Minimal ParameterizedType describing ArrayList with one type argument. The owner type is
     * null because ArrayList is not a nested class.
     */
    private static class ListParameterizedType implements ParameterizedType {

        private Type type;

        public ListParameterizedType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { type };
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

    }
}
