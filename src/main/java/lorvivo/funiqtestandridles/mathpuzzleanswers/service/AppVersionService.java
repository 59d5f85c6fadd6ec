/*
 * Converts AppVersionModel to and from JSON and looks up an app version by name over the network.
 * The conversion methods delegate to the sharedService instance declared on IAppVersionService.
 * Search builds a Volley request and forwards its JobModel to the caller's OnJobDoneListener.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import android.net.Uri;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.VolleyHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppVersionService implements IAppVersionService<AppVersionModel, String> {

    /**
     * Callback type for Search. IAppVersionService names this nested type in its own Search
     * signature, so that interface depends on this class.
     */
    public interface OnJobDoneListener {
        void onJobDone(JobModel jobModel);
    }


    @Override
    public void InsertJsonArray(String jsonString) {
    }

    @Override
    public void InsertJsonObject(String jsonString) {
    }

    @Override
    public void InsertOrUpdate(AppVersionModel entity) {
    }

    /**
     * The class literal tells the shared converter which type to build from the text.
     */
    public AppVersionModel JsonToModel(String jsonString) {
        return sharedService.JsonToModel(jsonString, AppVersionModel.class);
    }

    @Override
    public JSONObject ModelToJson(AppVersionModel entity) {
        return sharedService.ModelToJson(entity);
    }

    /**
     * List form of ModelToJson. It returns a JSONArray where the single-entity overload returns a
     * JSONObject.
     */
    public JSONArray ModelToJson(ArrayList<AppVersionModel> entityList) {
        return sharedService.ModelToJson(entityList);
    }

    /**
     * Parses JSON text holding an array into a list of AppVersionModel through the same shared
     * converter.
     */
    public ArrayList<AppVersionModel> ArrayJsonToModel(String jsonString) {
        return sharedService.ArrayJsonToModel(jsonString, AppVersionModel.class);
    }

    @Override
    public AppVersionModel GetById(String s) {
        return null;
    }

    @Override
    public List<AppVersionModel> GetAll() {
        return null;
    }

    @Override
    public AppVersionModel GetFirst() {
        return null;
    }

    @Override
    public long GetCount(String whereClause) {
        return 0;
    }

    @Override
    public void DeleteAll() {
    }

    @Override
    public void DeleteByEntity(AppVersionModel entity, String whereClause, String[] whereArgs) {
    }


    /**
     * The name is encoded as the name query value. Results arrive only through the listener,
     * which must be non-null.
     */
    public void Search(String name, final OnJobDoneListener onJobDoneListener) {
        // A new handler is created on each call, so every search has its own handler object.
        VolleyHandler volleyHandler = new VolleyHandler();
        // Uri.encode percent-escapes the name, so a space or ampersand cannot break the query. For
        // example, "a b&c" becomes "a%20b%26c".
        volleyHandler.setHttpUrl("/api/AppVersion/getbyname?name=" + Uri.encode(name)).GetRequestWithToken();
        volleyHandler.SetVolleyListener(new VolleyHandler.OnVolleyListener() {
            @Override
            public void JobDone(JobModel jobModel) {
                // The JobModel is passed on unchanged, with no parsing here.
                onJobDoneListener.onJobDone(jobModel);
            }
        });

    }
}
