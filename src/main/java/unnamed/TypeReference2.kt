/*
 * Describes a type by its argument projections, nullability and possibly null classifier, with
 * annotations inherited from KAnnotatedElement.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

interface TypeReference2 : KAnnotatedElement {
    @SinceKotlin("1.1")
    val arguments: List<KTypeProjection>

    val isNullable: Boolean

    @SinceKotlin("1.1")
    val classifier: KClassifier?
}
