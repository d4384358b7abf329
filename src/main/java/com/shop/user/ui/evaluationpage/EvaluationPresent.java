/*
 * Presenter for the evaluation center; it adds nothing beyond BasePresenter.
 */
package com.shop.user.ui.evaluationpage;

import com.shop.base.mvp.BasePresenter;

public class EvaluationPresent extends BasePresenter<EvaluationContract.View> implements EvaluationContract.Presenter {

}
