/*
 * Adds a shared InviteModel converter to the IService contract.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InviteModel;

public interface IInviteService<T, Tid> extends IService<T, Tid> {
    /**
     * Implicitly static and final, so every implementation uses this one instance.
     */
    SharedService<InviteModel, String> sharedService = new SharedService<>();


}
