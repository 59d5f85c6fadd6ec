/*
 * Describes one answer option: its id, text, label, owning puzzle through PuzzleId, and an
 * IsAnswer marker.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

public class PuzzleAnswerModel {

    private int Id;
    private String Text;
    private String Label;
    /**
     * An int rather than a boolean, with no range enforced here, so callers compare it to a
     * number.
     */
    private int IsAnswer;
    private int PuzzleId;

    public int getPuzzleId() {
        return PuzzleId;
    }

    public void setPuzzleId(int puzzleId) {
        this.PuzzleId = puzzleId;
    }

    public int getId(){
        return Id;
    }
    public void setId(int id){
        this.Id = id;
    }
    public String getText(){
        return Text;
    }
    public void setText(String text){
        this.Text = text;
    }
    public String getLabel(){
        return Label;
    }
    public void setLabel(String label){
        this.Label = label;
    }
    public int getIsAnswer(){
        return IsAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        IsAnswer = isAnswer;
    }
}
