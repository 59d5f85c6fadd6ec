/*
 * Adds a shared DownloadModel converter to the IService contract.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.DownloadModel;

public interface IDownloadService<T, Tid> extends IService<T, Tid> {
    /**
     * Implicitly static and final, so all implementations share this converter.
     */
    SharedService<DownloadModel, String> sharedService = new SharedService<>();


}
