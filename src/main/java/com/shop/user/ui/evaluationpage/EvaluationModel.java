/*
 * Empty model for the evaluation center; it declares no methods.
 */
package com.shop.user.ui.evaluationpage;

public class EvaluationModel implements EvaluationContract.Model {

}
