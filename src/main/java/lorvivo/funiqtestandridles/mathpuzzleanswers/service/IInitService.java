/*
 * Extends IService with a callback-based GetAll and a shared InitModel converter.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.service;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InitModel;

public interface IInitService<T, Tid> extends IService<T, Tid> {
    SharedService<InitModel, String> sharedService = new SharedService<>();

    /**
     * Overloads the parameterless GetAll from IService. With this form, results arrive through the
     * listener rather than as a return value.
     */
    void GetAll(final InitService.OnJobDoneListener onJobDoneListener);
}
