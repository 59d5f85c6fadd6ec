/*
 * Adds a shared ConfigModel converter to the IService contract.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel;

public interface IConfigService<T, Tid> extends IService<T, Tid> {
    /**
     * Implicitly static and final, so one instance serves every implementation.
     */
    SharedService<ConfigModel, String> sharedService = new SharedService<>();


}
