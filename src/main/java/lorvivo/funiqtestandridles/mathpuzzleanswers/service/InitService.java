/*
 * Converts InitModel to and from JSON and loads the initial data through Volley. The converters
 * delegate to the sharedService on IInitService. GetAll with a listener requests /data/init.json
 * as an array and forwards the JobModel to the caller. That overload sits beside the parameterless
 * GetAll required by IService.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InitModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.VolleyHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitService implements IInitService<InitModel, String> {

    /**
     * Callback through which the listener form of GetAll reports its result.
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
    public void InsertOrUpdate(InitModel entity) {
    }

    /**
     * The class literal tells the shared converter to build an InitModel.
     */
    public InitModel JsonToModel(String jsonString) {
        return sharedService.JsonToModel(jsonString, InitModel.class);
    }

    @Override
    public JSONObject ModelToJson(InitModel entity) {
        return sharedService.ModelToJson(entity);
    }

    /**
     * List overload of ModelToJson, returning a JSONArray.
     */
    public JSONArray ModelToJson(ArrayList<InitModel> entityList) {
        return sharedService.ModelToJson(entityList);
    }

    /**
     * Parses JSON array text into InitModel objects.
     */
    public ArrayList<InitModel> ArrayJsonToModel(String jsonString) {
        return sharedService.ArrayJsonToModel(jsonString, InitModel.class);
    }

    @Override
    public InitModel GetById(String s) {
        return null;
    }

    @Override
    public List<InitModel> GetAll() {
        return null;
    }

    @Override
    public InitModel GetFirst() {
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
    public void DeleteByEntity(InitModel entity, String whereClause, String[] whereArgs) {
    }

    //region Master Methods

    public void GetAll(final OnJobDoneListener onJobDoneListener) {
        // A new handler is created for each request.
        VolleyHandler volleyHandler = new VolleyHandler();
        // GetRequestArray requests the resource as an array, unlike the token-based GET in
        // AppVersionService.Search. The path carries no query parameters.
        volleyHandler.setHttpUrl("/data/init.json").GetRequestArray();
        volleyHandler.SetVolleyListener(new VolleyHandler.OnVolleyListener() {
            @Override
            public void JobDone(JobModel jobModel) {
                // The JobModel is forwarded unchanged to the caller.
                onJobDoneListener.onJobDone(jobModel);
            }
        });
    }

    //endregion
}
