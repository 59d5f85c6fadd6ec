/*
 * Extends IService with a name search and provides the AppVersionModel converter used by its
 * implementation.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel;

public interface IAppVersionService<T, Tid> extends IService<T, Tid> {
    /**
     * Interface fields are implicitly public static final, so every implementing object shares
     * this one converter.
     */
    SharedService<AppVersionModel, String> sharedService = new SharedService<>();
    void Search(String searchText, final AppVersionService.OnJobDoneListener onJobDoneListener);
}
