/*
 * Loads puzzles and their answer options from the local SQLite tables puzzle and PuzzleAnswer into
 * PuzzleModel and PuzzleAnswerModel objects, and sends a name search to the server. Every query
 * method builds its own SqliteDbHandler on ApplicationLoader.applicationContext and walks the
 * cursor row by row, copying columns by name. It then closes the cursor and the database before
 * returning, so nothing stays open between calls. GetAll(type) and GetAnswers also rewrite the
 * text they read, passing some of it through StringEncryptor.EncryptDecrypt with a per-row key.
 * JSON conversion is handed to the sharedService instance, and Search relays the network result to
 * an OnJobDoneListener.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import lorvivo.funiqtestandridles.mathpuzzleanswers.database.SqliteDbHandler;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ApplicationLoader;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.StringEncryptor;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleAnswerModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.VolleyHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PuzzleService implements IPuzzleService<PuzzleModel,String> {
/**
 * Only the JSON conversion methods below use this helper, passing PuzzleModel.class wherever Gson
 * needs the concrete element type.
 */
private SharedService<PuzzleModel,String> sharedService=new SharedService<PuzzleModel, String>();
    public PuzzleService() {

    }

    @Override
    public void DeleteAll() {

    }

    @Override
    public void DeleteByEntity(PuzzleModel puzzles, String where, String[] args) {


    }

    @Override
    public long GetCount(String where) {
        return 0;
    }


    @Override
    public List<PuzzleModel> GetAll() {
        // An empty table gives an empty list, never null.
        List<PuzzleModel> puzzles = new ArrayList<PuzzleModel>();

        SqliteDbHandler dbHandler = new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        String selectQuery = "SELECT  * FROM puzzle";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty result, which skips the do-while; without this guard
        // the loop body would read from a cursor that has no current row.
        if (cursor.moveToFirst()) {
            do {

                PuzzleModel puzzle = new PuzzleModel();

// Only six columns are copied here, so DescriptionText and PuzzleType stay unset on these models,
// and no image or text rewriting is done, unlike GetAll(type).
puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));

puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));

puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));

puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));

puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));

puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));




                puzzles.add(puzzle);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database; the models hold plain copied values, so they
        // stay usable after both are closed.
        cursor.close();
        db.close();

        return puzzles;
    }
    public List<PuzzleModel> GetAllContainImage(String type) {
        List<PuzzleModel> puzzles = new ArrayList<PuzzleModel>();
        // Keeps rows whose QuestionImage or AnswerImage contains jpg anywhere in the value, so
        // "q7.jpg" matches and so would "jpg_x.png". A null column fails its own LIKE, so a row
        // with a null QuestionImage can still match through AnswerImage. SQLite's LIKE ignores
        // ASCII case by default, so "Q.JPG" matches too. Results come easiest first by
        // Difficultly.
        String selectQuery ="SELECT  * FROM puzzle where puzzleType=? And (QuestionImage like '%jpg%' or AnswerImage like '%jpg%')  ORDER BY Difficultly Asc";
        SqliteDbHandler dbHandler = new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        // type is bound to the ? placeholder, so its text is compared as a value and is never
        // parsed as part of the SQL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

        if (cursor.moveToFirst()) {
            do {

                PuzzleModel puzzle = new PuzzleModel();
                puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));
                puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));
                puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));
                puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));
                puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));
                // Unlike GetAll(type), image names and DescriptionText are returned exactly as
                // stored.
                puzzle.setDescriptionText(cursor.getString(cursor.getColumnIndex("DescriptionText")));

                puzzles.add(puzzle);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return puzzles;
    }
    public List<PuzzleModel> GetAll(String type) {
        List<PuzzleModel> puzzles = new ArrayList<PuzzleModel>();
        // Uses the same type filter and difficulty order as GetAllContainImage, but with no image
        // condition.
        String selectQuery ="SELECT  * FROM puzzle where puzzleType=? ORDER BY Difficultly Asc";
        SqliteDbHandler dbHandler = new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

        if (cursor.moveToFirst()) {
            do {

                PuzzleModel puzzle = new PuzzleModel();
                puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));
                // Each image column that is not null has every ".jpg" replaced with ".png", so
                // "q12.jpg" becomes "q12.png". Null columns stay null and replace is never called
                // on them.
                if (puzzle.getAnswerImage()!=null)
                {
                puzzle.setAnswerImage(puzzle.getAnswerImage().replace(".jpg",".png"));
                }
                puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));
                if (puzzle.getDescriptionImage()!=null)
                {
                puzzle.setDescriptionImage(puzzle.getDescriptionImage().replace(".jpg",".png"));
                }
                puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));
                puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));
                if (puzzle.getQuestionImage()!=null)
                {
                puzzle.setQuestionImage(puzzle.getQuestionImage().replace(".jpg",".png"));
                }
                // Carriage returns are removed, each "\n\n" pair becomes one "\n", and * and /
                // become × and ÷. For example, "3*4\r\n\r\n8/2" turns into "3×4\n8÷2". A run of
                // four newlines only shrinks to two, because replace does not rescan its own
                // output.
                puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")).replace("\r","").replace("\r","").replace("\n\n","\n").replace("*","×").replace("/","÷"));
                puzzle.setDescriptionText(cursor.getString(cursor.getColumnIndex("DescriptionText")));
                if (puzzle.getDescriptionText()!=null)
                {
                // The stored text goes through StringEncryptor.EncryptDecrypt keyed by the
                // puzzle's id plus its difficulty, so id 12 and difficulty 3 give key 15. It then
                // gets the same cleanup as QuestionText. Id and difficulty must already be set
                // above, so moving this before those setters would change the key.
                puzzle.setDescriptionText(StringEncryptor.EncryptDecrypt(puzzle.getDescriptionText(),puzzle.getId()+puzzle.getDifficultly()).replace("\r","").replace("\r","").replace("\n\n","\n").replace("*","×").replace("/","÷"));
                }
                puzzles.add(puzzle);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return puzzles;
    }
    @Override
    public PuzzleModel GetById(String id) {
        String selectQuery = "SELECT  * FROM puzzle where Id=?";
        SqliteDbHandler dbHandler = new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        // The model is created before the query runs, so an unknown id returns an empty
        // PuzzleModel rather than null, and a null check cannot detect a miss.
        PuzzleModel puzzle = new PuzzleModel();
        if (cursor.moveToFirst()) {
            do {
                // The loop overwrites one model for every row, so if several rows matched, the
                // last one read would win.
                puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));
                puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));
                puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));
                puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));
                puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));
                // DescriptionText is returned as stored here, with no EncryptDecrypt pass or
                // cleanup.
                puzzle.setDescriptionText(cursor.getString(cursor.getColumnIndex("DescriptionText")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return puzzle;
    }
    public List<PuzzleAnswerModel> GetAnswers(int puzzleId) {
        List<PuzzleAnswerModel> answers = new ArrayList<PuzzleAnswerModel>();

        // puzzleId is an int, so it is concatenated into the SQL rather than bound; 42 gives "...
        // where PuzzleId=42".
        String selectQuery = "SELECT  * FROM PuzzleAnswer" + " where PuzzleId=" + puzzleId;
        SqliteDbHandler dbHandler = new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                PuzzleAnswerModel puzzleAnswerModel=new PuzzleAnswerModel();
                puzzleAnswerModel.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                puzzleAnswerModel.setIsAnswer(cursor.getInt(cursor.getColumnIndex("IsAnswer")));
                puzzleAnswerModel.setLabel(cursor.getString(cursor.getColumnIndex("Label")));
                puzzleAnswerModel.setPuzzleId(cursor.getInt(cursor.getColumnIndex("PuzzleId")));
                puzzleAnswerModel.setText(cursor.getString(cursor.getColumnIndex("Text")));
                // Only a non-null Text is transformed; a null Text stays null.
                if (puzzleAnswerModel.getText()!=null)
                {
                    // The key is the answer's PuzzleId plus its own Id, so PuzzleId 12 and Id 40
                    // give 52. Both setters must run before this line. The result then gets the
                    // same newline and operator cleanup as the puzzle text.
                    puzzleAnswerModel.setText(StringEncryptor.EncryptDecrypt(puzzleAnswerModel.getText(),puzzleAnswerModel.getPuzzleId()+puzzleAnswerModel.getId()).replace("\r","").replace("\r","").replace("\n\n","\n").replace("*","×").replace("/","÷"));
                }
                answers.add(puzzleAnswerModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return answers;
    }
    @Override
    public PuzzleModel GetFirst() {
        SqliteDbHandler dbHandler=new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db=dbHandler.getWritableDatabase();
        // With no ORDER BY, the query does not fix which row SQLite returns first.
        String selectQuery="SELECT  * FROM puzzle LIMIT 1";
        Cursor cursor=db.rawQuery(selectQuery,null);
        // As in GetById, an empty table yields a blank model, not null.
        PuzzleModel puzzle=new PuzzleModel();
        if(cursor.moveToFirst()){
            do{

                puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));

                puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));

                puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));

                puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));

                puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));

                puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));

                puzzle.setDescriptionText(cursor.getString(cursor.getColumnIndex("DescriptionText")));

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return puzzle;
    }
    public PuzzleModel GetFirst(String type) {
        String selectQuery ="SELECT  * FROM puzzle where puzzleType=? LIMIT 1";
        SqliteDbHandler dbHandler=new SqliteDbHandler(ApplicationLoader.applicationContext);
        SQLiteDatabase db=dbHandler.getWritableDatabase();
        Cursor cursor=db.rawQuery(selectQuery,new String[]{String.valueOf(type)});
        PuzzleModel puzzle=new PuzzleModel();
        if(cursor.moveToFirst()){
            do{
                puzzle.setId(cursor.getInt(cursor.getColumnIndex("Id")));

                puzzle.setAnswerImage(cursor.getString(cursor.getColumnIndex("AnswerImage")));

                puzzle.setDescriptionImage(cursor.getString(cursor.getColumnIndex("DescriptionImage")));

                puzzle.setDifficultly(cursor.getInt(cursor.getColumnIndex("Difficultly")));
                // Of the readers here, only this one copies PuzzleType into the model.
                puzzle.setPuzzleType(cursor.getString(cursor.getColumnIndex("PuzzleType")));
                puzzle.setQuestionImage(cursor.getString(cursor.getColumnIndex("QuestionImage")));

                puzzle.setQuestionText(cursor.getString(cursor.getColumnIndex("QuestionText")));
                puzzle.setDescriptionText(cursor.getString(cursor.getColumnIndex("DescriptionText")));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return puzzle;
    }

    @Override
    public void InsertOrUpdate(PuzzleModel puzzle) {


    }

    @Override
    public void InsertJsonArray(String jsonArrayPuzzles) {

    }

    @Override
    public PuzzleModel JsonToModel(String s) {
        // Gives null when Gson cannot parse s, because SharedService.JsonToModel swallows the
        // exception.
        return sharedService.JsonToModel(s, PuzzleModel.class);
    }

    @Override
    public JSONObject ModelToJson(PuzzleModel entity) {
        return sharedService.ModelToJson(entity);
    }

    @Override
    public JSONArray ModelToJson(ArrayList<PuzzleModel> listArray) {
        return sharedService.ModelToJson(listArray);
    }

    @Override
    public ArrayList<PuzzleModel> ArrayJsonToModel(String jsonString) {
        // PuzzleModel.class is passed because the list's element type is erased at runtime, and
        // Gson needs it to build PuzzleModel elements.
        return sharedService.ArrayJsonToModel(jsonString, PuzzleModel.class);
    }

    @Override
    public void InsertJsonObject(String jsonObjectPuzzles) {

    }
    @Override
    public void Search(String name,final PuzzleService.OnJobDoneListener onJobDoneListener) {
        VolleyHandler volleyHandler=new VolleyHandler();
        // Uri.encode percent-escapes the name, so "a b&c" is sent as the single query value
        // "a%20b%26c" instead of splitting the query string.
        volleyHandler.setHttpUrl("/api/Puzzle/getbyname?name="+Uri.encode(name)).GetRequestWithToken();
        volleyHandler.SetVolleyListener(new VolleyHandler.OnVolleyListener() {
            @Override
            public void JobDone(JobModel jobModel) {
                // The JobModel is passed on unchanged; onJobDoneListener is declared final so the
                // anonymous listener can capture it.
                onJobDoneListener.onJobDone(jobModel);
            }
        });
    }

    /**
     * Callback through which Search hands back the server's JobModel.
     */
    public interface OnJobDoneListener{
        void onJobDone(JobModel jobModel);
    }

}
