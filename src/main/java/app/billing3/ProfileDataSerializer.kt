/*
 * Hand-written kotlinx.serialization serializer that turns ProfileData to and from any format
 * through a fixed 13-element descriptor. The descriptor, childSerializers, deserialize and
 * serialize all share the same element indices 0 to 12, so adding, removing or reordering a field
 * means changing all four in step. Decoding also builds a bit mask of which elements appeared and
 * passes it to ProfileData. Encoding always writes the first six elements and writes the rest only
 * when they differ from their defaults.
 */
package app.billing3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProfileDataSerializer : GeneratedSerializer<ProfileData> {
	/**
	 * The second argument of addElement marks an element as optional: elements 0 to 5 must be
	 * present in the input and elements 6 to 12 may be left out.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mirevex.argusvpn.model.Profile.Data", ProfileDataSerializer, 13).apply {
		addElement("id", false)
		addElement("uuid", false)
		addElement("email", false)
		addElement("accessToken", false)
		addElement("refreshToken", false)
		addElement("lang", false)
		addElement("loginWitEmail", true)
		addElement("subscription", true)
		addElement("status", true)
		addElement("referralCode", true)
		addElement("referralUrl", true)
		addElement("assign_referral_available", true)
		addElement("welcomeTrial", true)
	}

	/**
	 * Listed in descriptor index order; only elements 7 and 12 accept null, so a null for any
	 * other element fails to decode.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Int.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		Boolean.serializer(),
		Subscription.serializer().nullable,
		String.serializer(),
		String.serializer(),
		String.serializer(),
		Boolean.serializer(),
		WelcomeTrialSerializer.nullable,
	)

	/**
	 * Each element starts at the value it keeps when absent: 0 for id, false for the booleans and
	 * null for everything else.
	 */
	override fun deserialize(decoder: Decoder): ProfileData {
		// bit mask of the elements that were present in the input
		var seen = 0
		var id = 0
		var uuid: String? = null
		var email: String? = null
		var accessToken: String? = null
		var refreshToken: String? = null
		var lang: String? = null
		var loginWitEmail = false
		var subscription: Subscription? = null
		var status: String? = null
		var referralCode: String? = null
		var referralUrl: String? = null
		var assignReferralAvailable = false
		var welcomeTrial: WelcomeTrial? = null

		decoder.decodeStructure(descriptor) {
			// When the format promises every element in declaration order, each one is read
			// directly by index without asking for the next index.
			if (decodeSequentially()) {
				id = decodeIntElement(descriptor, 0)
				uuid = decodeStringElement(descriptor, 1)
				email = decodeStringElement(descriptor, 2)
				accessToken = decodeStringElement(descriptor, 3)
				refreshToken = decodeStringElement(descriptor, 4)
				lang = decodeStringElement(descriptor, 5)
				loginWitEmail = decodeBooleanElement(descriptor, 6)
				subscription = decodeNullableSerializableElement(descriptor, 7, Subscription.serializer(), null)
				status = decodeStringElement(descriptor, 8)
				referralCode = decodeStringElement(descriptor, 9)
				referralUrl = decodeStringElement(descriptor, 10)
				assignReferralAvailable = decodeBooleanElement(descriptor, 11)
				welcomeTrial = decodeNullableSerializableElement(descriptor, 12, WelcomeTrialSerializer, null)
				// Every element was read, so all 13 low bits are set: 0x1FFF is 8191.
				seen = 8191
			} else {
				// Otherwise elements may arrive in any order or be missing, so the loop asks for
				// the next index until DECODE_DONE and sets that element's bit; input holding only
				// id and email gives 0x1 or 0x4, which is 5.
				var isDecoding = true
				while (isDecoding) {
					val index = decodeElementIndex(descriptor)
					// Any index other than DECODE_DONE or 0 to 12 ends decoding with
					// UnknownFieldException.
					when (index) {
						CompositeDecoder.DECODE_DONE -> isDecoding = false
						0 -> {
							id = decodeIntElement(descriptor, 0)
							seen = seen or 0x1
						}
						1 -> {
							uuid = decodeStringElement(descriptor, 1)
							seen = seen or 0x2
						}
						2 -> {
							email = decodeStringElement(descriptor, 2)
							seen = seen or 0x4
						}
						3 -> {
							accessToken = decodeStringElement(descriptor, 3)
							seen = seen or 0x8
						}
						4 -> {
							refreshToken = decodeStringElement(descriptor, 4)
							seen = seen or 0x10
						}
						5 -> {
							lang = decodeStringElement(descriptor, 5)
							seen = seen or 0x20
						}
						6 -> {
							loginWitEmail = decodeBooleanElement(descriptor, 6)
							seen = seen or 0x40
						}
						7 -> {
							// The value decoded so far is passed in as the previous value, so a
							// repeated key hands it back to the decoder instead of starting from
							// null.
							subscription = decodeNullableSerializableElement(descriptor, 7, Subscription.serializer(), subscription)
							seen = seen or 0x80
						}
						8 -> {
							status = decodeStringElement(descriptor, 8)
							seen = seen or 0x100
						}
						9 -> {
							referralCode = decodeStringElement(descriptor, 9)
							seen = seen or 0x200
						}
						10 -> {
							referralUrl = decodeStringElement(descriptor, 10)
							seen = seen or 0x400
						}
						11 -> {
							assignReferralAvailable = decodeBooleanElement(descriptor, 11)
							seen = seen or 0x800
						}
						12 -> {
							welcomeTrial = decodeNullableSerializableElement(descriptor, 12, WelcomeTrialSerializer, welcomeTrial)
							seen = seen or 0x1000
						}
						else -> throw UnknownFieldException(index)
					}
				}
			}
		}
		// Absent elements reach the constructor with their starting values above, and the mask
		// tells which ones the input actually held.
		return ProfileData(seen, id, uuid, email, accessToken, refreshToken, lang, loginWitEmail, subscription, status, referralCode, referralUrl, assignReferralAvailable, welcomeTrial)
	}

	/**
	 * Elements 0 to 5 are written unconditionally, in the same index order the descriptor
	 * declares.
	 */
	override fun serialize(encoder: Encoder, value: ProfileData) {
		encoder.encodeStructure(descriptor) {
			encodeIntElement(descriptor, 0, value.id)
			encodeStringElement(descriptor, 1, value.uuid)
			encodeStringElement(descriptor, 2, value.email)
			encodeStringElement(descriptor, 3, value.accessToken)
			encodeStringElement(descriptor, 4, value.refreshToken)
			encodeStringElement(descriptor, 5, value.lang)
			if (shouldEncodeElementDefault(descriptor, 6) || !value.loginWitEmail) {
				encodeBooleanElement(descriptor, 6, value.loginWitEmail)
			}
			// From here on each optional element is skipped when it holds its default, unless the
			// format's settings ask for defaults to be encoded.
			if (shouldEncodeElementDefault(descriptor, 7) || value.subscription != null) {
				encodeNullableSerializableElement(descriptor, 7, Subscription.serializer(), value.subscription)
			}
			if (shouldEncodeElementDefault(descriptor, 8) || value.status != "") {
				encodeStringElement(descriptor, 8, value.status)
			}
			if (shouldEncodeElementDefault(descriptor, 9) || value.referralCode != "") {
				encodeStringElement(descriptor, 9, value.referralCode)
			}
			if (shouldEncodeElementDefault(descriptor, 10) || value.referralUrl != "") {
				encodeStringElement(descriptor, 10, value.referralUrl)
			}
			if (shouldEncodeElementDefault(descriptor, 11) || value.referralAvailable) {
				encodeBooleanElement(descriptor, 11, value.referralAvailable)
			}
			if (shouldEncodeElementDefault(descriptor, 12) || value.welcomeTrial != null) {
				encodeNullableSerializableElement(descriptor, 12, WelcomeTrialSerializer, value.welcomeTrial)
			}
		}
	}
}
