/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydenia.doctorkids;

public final /* synthetic */ class CoronaApplication$$ExternalSyntheticApiModelOutline0 {
}
