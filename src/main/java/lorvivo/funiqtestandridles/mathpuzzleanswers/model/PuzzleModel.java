/*
 * Holds one puzzle: id, difficulty, question, answer and description content as strings, and a
 * PuzzleType string. Getters and setters copy values without checks, and every string starts as
 * null.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

public class PuzzleModel {

    private int Id;
    /**
     * A plain int with no bounds checked.
     */
    private int Difficultly;
    private String QuestionText;
    private String QuestionImage;
    private String AnswerImage;
    private String DescriptionText;
    private String DescriptionImage;
    /**
     * Meant to be compared with the static type names below. Use equals rather than ==, because a
     * value set from elsewhere need not be the same String instance.
     */
    private String PuzzleType;

    /**
     * These names are public static but not final, so code elsewhere can reassign them, and every
     * comparison against them would then change.
     */
    public static String Test = "Test";
    public static String Math = "Math";
    public static String OneWord = "OneWord";
    public static  String Descriptive = "Descriptive";

    public int getId(){
        return Id;
    }
    public void setId(int id){
        this.Id = id;
    }
    public String getQuestionImage(){
        return QuestionImage;
    }
    public void setQuestionImage(String questionImage){
        this.QuestionImage = questionImage;
    }
    public String getQuestionText(){
        return QuestionText;
    }
    public void setQuestionText(String questionText){
        this.QuestionText = questionText;
    }

    public String getAnswerImage() {
        return AnswerImage;
    }

    public void setAnswerImage(String answerImage) {
        AnswerImage = answerImage;
    }

    public String getPuzzleType() {
        return PuzzleType;
    }

    public void setPuzzleType(String puzzleType) {
        PuzzleType = puzzleType;
    }

    public String getDescriptionImage() {
        return DescriptionImage;
    }

    public void setDescriptionImage(String descriptionImage) {
        DescriptionImage = descriptionImage;
    }

    public String getDescriptionText() {
        return DescriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        DescriptionText = descriptionText;
    }

    public int getDifficultly() {
        return Difficultly;
    }

    public void setDifficultly(int difficultly) {
        Difficultly = difficultly;
    }
}
