/*
 * Maps ProfileResponse to and from six named fields. uuid, system_lang and status are required
 * strings, referral_code and referral_url are nullable strings, and welcome_trial is an optional
 * nullable WelcomeTrial. The descriptor fixes each field's index, and deserialize, serialize and
 * childSerializers all rely on that same order, so reordering one means reordering all three.
 */
package app.auth

import app.billing3.WelcomeTrial
import app.billing3.WelcomeTrialSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProfileResponseSerializer : GeneratedSerializer<ProfileResponse> {
    /**
     * The element count of 6 must match the addElement calls below. The boolean marks a field as
     * optional, and only welcome_trial is marked that way.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.mirevex.argusvpn.feature.client.data.ProfileResponse", this, 6) {
        init {
            addElement("uuid", false)
            addElement("system_lang", false)
            addElement("status", false)
            addElement("referral_code", false)
            addElement("referral_url", false)
            addElement("welcome_trial", true)
        }
    }

    /**
     * These are the child serializers in index order, and their nullability must agree with the
     * decode and encode calls for the same indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, WelcomeTrialSerializer.nullable)

    override fun deserialize(decoder: Decoder): ProfileResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        var index = 0
        var uuid: String? = null
        var systemLang:String? = null
        var status:String? = null
        var referralCode: String? = null
        var referralUrl: String? = null
        var welcomeTrial: WelcomeTrial? = null
        // In sequential mode the decoder supplies all six elements in index order without
        // reporting indices, so every field is read exactly once.
        if (compositeDecoder.decodeSequentially()){
            uuid = compositeDecoder.decodeStringElement(descriptor, 0)
            systemLang = compositeDecoder.decodeStringElement(descriptor, 1)
            status = compositeDecoder.decodeStringElement(descriptor, 2)
            // The current value, still null at this point, is passed as the previous value for the
            // decoder to merge with.
            referralCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), referralCode)
            referralUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), referralUrl)
            welcomeTrial= compositeDecoder.decodeNullableSerializableElement(descriptor, 5, WelcomeTrialSerializer, welcomeTrial)

        }else{
            // Otherwise indices arrive in any order until decodeElementIndex returns -1. If a
            // field appears twice, it keeps the last value read, and any index above 5 is
            // rejected.
            while (shouldDecode){
                index = compositeDecoder.decodeElementIndex(descriptor)
                when(index){
                    -1 -> shouldDecode = false
                    else -> when(index){
                        0 -> uuid = compositeDecoder.decodeStringElement(descriptor, 0)
                        1 -> systemLang = compositeDecoder.decodeStringElement(descriptor, 1)
                        2 -> status = compositeDecoder.decodeStringElement(descriptor, 2)
                        3 -> referralCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), referralCode)
                        4 -> referralUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), referralUrl)
                        5 -> welcomeTrial = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, WelcomeTrialSerializer, welcomeTrial)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // endStructure is called only after the last element is read, so the decoder can finish
        // the object.
        compositeDecoder.endStructure(descriptor)
        // If uuid, system_lang or status never appeared, the matching !! throws a
        // NullPointerException. Absent referral and trial fields stay null, for example when
        // welcome_trial is missing from the input.
        return ProfileResponse(uuid!!,systemLang!! ,status!!,referralCode,referralUrl ,welcomeTrial)
    }

    override fun serialize(encoder: Encoder, value: ProfileResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.uuid)
        // The lang property is written under the system_lang name, matching index 1 in
        // deserialize.
        compositeEncoder.encodeStringElement(descriptor, 1, value.lang)
        compositeEncoder.encodeStringElement(descriptor, 2, value.status)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.referralCode)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.referralUrl)
        // welcome_trial is written only when it is non-null or when the format asks for defaults.
        // For example, under Json's default encodeDefaults of false, a null trial is left out of
        // the output entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5)||value.welcomeTrial != null)compositeEncoder.encodeNullableSerializableElement(descriptor, 5, WelcomeTrialSerializer, value.welcomeTrial)
        compositeEncoder.endStructure(descriptor)
    }
}
