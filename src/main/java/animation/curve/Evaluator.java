/*
 * PropertyRef that computes a value from ApiErrorInfo through evaluate().
 */
package animation.curve;

import payloads.ApiErrorInfo;

public interface Evaluator extends PropertyRef {
    Object evaluate(ApiErrorInfo apiErrorInfo);
}
