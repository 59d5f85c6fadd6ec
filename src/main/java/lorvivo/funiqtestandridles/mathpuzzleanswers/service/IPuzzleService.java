/*
 * Extends IService with a text search and a shared PuzzleModel converter.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;

public interface IPuzzleService<T, Tid> extends IService<T, Tid> {
    SharedService<PuzzleModel, String> sharedService = new SharedService<>();

    /**
     * The callback type is the listener nested in PuzzleService, so this interface depends on that
     * class.
     */
    void Search(String searchText, final PuzzleService.OnJobDoneListener onJobDoneListener);
}
