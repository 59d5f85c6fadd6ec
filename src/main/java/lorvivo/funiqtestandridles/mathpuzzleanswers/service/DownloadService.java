/*
 * Converts DownloadModel to and from JSON by delegating to the sharedService on IDownloadService.
 * The class has no network request; it implements only the IService members.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.DownloadModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadService implements IDownloadService<DownloadModel, String> {

    /**
     * Callback type with the same shape as those in the other services.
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
    public void InsertOrUpdate(DownloadModel entity) {
    }

    /**
     * The class literal tells the shared converter to build a DownloadModel.
     */
    public DownloadModel JsonToModel(String jsonString) {
        return sharedService.JsonToModel(jsonString, DownloadModel.class);
    }

    @Override
    public JSONObject ModelToJson(DownloadModel entity) {
        return sharedService.ModelToJson(entity);
    }

    /**
     * List overload; each entity becomes one element of the returned JSONArray.
     */
    public JSONArray ModelToJson(ArrayList<DownloadModel> entityList) {
        return sharedService.ModelToJson(entityList);
    }

    /**
     * Parses JSON array text into a list of DownloadModel.
     */
    public ArrayList<DownloadModel> ArrayJsonToModel(String jsonString) {
        return sharedService.ArrayJsonToModel(jsonString, DownloadModel.class);
    }

    @Override
    public DownloadModel GetById(String s) {
        return null;
    }

    @Override
    public List<DownloadModel> GetAll() {
        return null;
    }

    @Override
    public DownloadModel GetFirst() {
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
    public void DeleteByEntity(DownloadModel entity, String whereClause, String[] whereArgs) {
    }


}
