/*
 * Turns a Payload into an encrypted token for the payment gateway. The constructor picks the
 * server key id and public key for the environment and registers the Bouncy Castle provider.
 * token() joins a Base64 JSON header naming that key id with the Base64 output of encrypt().
 * encrypt() runs ECDH between a fresh key pair and the decoded server key, hashes the shared
 * secret into AES-GCM key material, and puts the fresh public key before the ciphertext so the
 * receiver can repeat the agreement.
 */
package com.garrovo.pgw.sdk.android.securepay

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Security
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject

@OptIn(ExperimentalEncodingApi::class)
class SecurePaySDK(apiEnvironment: APIEnvironment) {
  // Key id and Base64 encoded public key of the server for the chosen environment
  private val serverKey = selectServerKey(apiEnvironment)

  init {
    registerProvider()
  }

  private fun registerProvider(): Any {
    return try {
      var provider = BouncyCastleProvider.PROVIDER_NAME
      // Any provider registered as "BC" is removed before a new instance is added, and exceptions
      // from either call are ignored.
      Security.removeProvider("BC")
      Security.addProvider(BouncyCastleProvider())
    } catch (e: Exception) {

    }
  }


  // Base64 header and Base64 encrypted payload, joined by a dot
  fun token(payload: Payload): String {
    // Either part becomes an empty string when its step throws, so a failed encryption still
    // returns a string that ends with the dot.
    return buildHeader() + "." + encryptPayload(payload)
  }


  // ECDH with an ephemeral key pair; the SHA-256 of the shared secret gives the AES key and the GCM nonce
  @Throws(Exception::class)
  private fun encrypt(key: ByteArray, plaintext: ByteArray): ByteArray {
    val pubKey = decodePublicKey(key)
    val keyGen = KeyPairGenerator.getInstance(pubKey.algorithm)
    // The fresh key pair uses the server key's curve parameters, as the agreement requires.
    keyGen.initialize(pubKey.params)
    val generatedKey = keyGen.generateKeyPair()
    val ka = KeyAgreement.getInstance("ECDH")
    ka.init(generatedKey.private)
    ka.doPhase(pubKey, true)
    val sharedSecret = ka.generateSecret()
    val publicKey = encodePublicKey(generatedKey.public as ECPublicKey)
    // The hash input is the shared secret, then a four-byte counter of 1, then the uncompressed
    // fresh public key.
    val abc = sharedSecret + byteArrayOf(0x00, 0x00, 0x00, 0x01) + publicKey
    val key128 = MessageDigest.getInstance("SHA-256").digest(abc)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The 32-byte digest is split: bytes 16 to 31 are the GCM nonce with a 128-bit tag, and bytes
    // 0 to 15 are the AES-128 key.
    val gcmParam = GCMParameterSpec(128, key128.sliceArray(16..31))
    val k = SecretKeySpec(key128.sliceArray(0..15), "AES")
    cipher.init(Cipher.ENCRYPT_MODE, k, gcmParam)
    val encrypted = cipher.doFinal(plaintext)
    // Output is the fresh public key followed by the ciphertext with its 16-byte GCM tag, so on
    // P-256 a 100-byte plaintext gives 65 + 116 bytes.
    return publicKey + encrypted
  }

  // Uncompressed point encoding: 0x04 followed by X and Y
  private fun encodePublicKey(key: ECPublicKey): ByteArray {
    // Bytes per coordinate come from the bit length of the order: 256 bits gives L = 32 and a
    // 65-byte encoding.
    val L = (key.params.order.bitLength() + 7) / 8
    val encoded = ByteArray(2 * L + 1)
    encoded[0] = 4
    var array = key.w.affineX.toByteArray()
    // toByteArray is signed and minimal, so a shorter array is right-aligned over zero bytes, and
    // an L+1 array that starts with a zero sign byte drops that byte.
    if (array.size <= L) System.arraycopy(array, 0, encoded, 1 + L - array.size, array.size)
    else if (array.size == L + 1 && array[0].toInt() == 0) System.arraycopy(
        array,
        1,
        encoded,
        1,
        L
    ) else throw IllegalArgumentException("x value is too large")
    array = key.w.affineY.toByteArray()
    if (array.size <= L) System.arraycopy(array, 0, encoded, 1 + L + L - array.size, array.size)
    else if (array.size == L + 1 && array[0].toInt() == 0) System.arraycopy(
        array,
        1,
        encoded,
        1 + L,
        L
    ) else throw IllegalArgumentException("y value is too large")
    return encoded
  }

  @Throws(Exception::class)
  private fun decodePublicKey(array: ByteArray): ECPublicKey {
    if (array[0].toInt() != 4) {
      error("Invalid encoding, no uncompressed point indicator")
    }
    // A 65-byte key gives 32 bytes per coordinate, or 256 bits, which selects secp256r1, and 97
    // bytes gives 48, which selects secp384r1.
    val cryptoParameterLength = (array.size - 1) / 2
    val algorithm: String
    when ((cryptoParameterLength * 8)) {
      384 -> algorithm = "secp384r1"
      256 -> algorithm = "secp256r1"
      else -> {
        error("Invalid encoding, not the correct size")
      }
    }
    val algo = AlgorithmParameters.getInstance("EC")
    algo.init(ECGenParameterSpec(algorithm))
    val point = ECPoint(
        BigInteger(1, array.sliceArray(1..cryptoParameterLength)),
        BigInteger(1, array.sliceArray(cryptoParameterLength + 1..array.size - 1))
    )
    val ecParam = algo.getParameterSpec(ECParameterSpec::class.java)
    val pubSpec = ECPublicKeySpec(point, ecParam)
    val kf = KeyFactory.getInstance("EC")
    return kf.generatePublic(pubSpec) as ECPublicKey
  }


  private fun selectServerKey(apiEnvironment: APIEnvironment): Pair<String, String> {
    val serverKey = if (apiEnvironment == APIEnvironment.Sandbox) "sandbox_04a5cb3db06506567c515ffb2e6a5ea0" else
      "prod_41d63f00b929e277aa3f4cf318ebb4f7"
    val serverKeys = listOf(
        Pair(
            "prod_41d63f00b929e277aa3f4cf318ebb4f7",
            "BFX4sXH/puW01WIFfHa9d47LbYt1wmbi1MSoTumh76Xk1Gsx7/byrNEMeWmnr9jQW4qT15KMibYWt2mD7c6SjPE="
        ),
        Pair(
            "sandbox_04a5cb3db06506567c515ffb2e6a5ea0",
            "BC4vLAAxJeCcbhx/8Q52oLZxBa/juue9Yv/KDiirx7kHAha6wAHmbX7D3h//ellIzxfzmSoGJiJ2q75TqpymAx0="
        )
    )
    // Both enum values map to a listed id, so neither environment reaches the empty-pair fallback.
    return serverKeys.firstOrNull {
      it.first == serverKey
    } ?: Pair("", "")
  }

  private fun encryptPayload(payload: Payload): String {
    return try {
      val encodedKey = serverKey.second
      val key = Base64.decode(encodedKey)
      val data = payload.build().toByteArray(charset = kotlin.text.Charsets.UTF_8)
      // Any exception in decoding, key building or encryption returns an empty string.
      Base64.encode(encrypt(key, data))
    } catch (e: Exception) {
      ""
    }
  }

  private fun buildHeader(): String {
    val obj = mapOf(
        "version" to "2.1.0",
        "kid" to serverKey.first
    )
    // The header JSON carries a fixed version and the chosen key id as "kid".
    return try {
      Base64.encode(
          JSONObject(obj).toString().toByteArray(Charsets.UTF_8)
      )
    } catch (e: Exception) {
      ""
    }
  }

}
