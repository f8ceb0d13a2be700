/*
 * StringSink whose callbacks each rebuild a text by XORing a byte array with a repeating key and
 * reading the result as UTF-8. onMessage, onError and onFailure pass that text, together with the
 * message, to Objects2.checkParameterNotNull.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

public final class LogWriter implements StringSink {
  public LogWriter(String message) {
    // XOR-decodes the embedded text with the repeating key
    byte[] data = {};
    byte[] key = {};
    int i = 0;
    int j = 0;
    while (i < data.length) {
      // The key index wraps after 8 bytes, so here and in onWarning the key is treated as eight
      // bytes long.
      if (j >= 8) {
        j = 0;
      }
      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    new String(data, StandardCharsets.UTF_8);
  }

  @Override
  public final void onMessage(String message) {
    byte[] data = {};
    byte[] key = {};
    int length = data.length;
    int i = 0;
    int j = 0;
    while (i < length) {
      // Here the wrap point is key.length, so a key of any length works.
      if (j >= key.length) {
        j = 0;
      }
      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    // Passes message to Objects2.checkParameterNotNull, with the decoded text as the second
    // argument.
    Objects2.checkParameterNotNull(message, new String(data, StandardCharsets.UTF_8));
  }

  @Override
  public final void onWarning(String message) {
    byte[] data = {};
    byte[] key = {};
    int i = 0;
    int j = 0;
    while (i < data.length) {
      if (j >= 8) {
        j = 0;
      }
      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    new String(data, StandardCharsets.UTF_8);
  }

  @Override
  public final void onError(String message) {
    byte[] data = {};
    byte[] key = {};
    int length = data.length;
    int i = 0;
    int j = 0;
    while (i < length) {
      if (j >= key.length) {
        j = 0;
      }
      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    Objects2.checkParameterNotNull(message, new String(data, StandardCharsets.UTF_8));
  }

  @Override
  public final void onFailure(String message) {
    byte[] data = {};
    byte[] key = {};
    int length = data.length;
    int i = 0;
    int j = 0;
    while (i < length) {
      if (j >= key.length) {
        j = 0;
      }
      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    Objects2.checkParameterNotNull(message, new String(data, StandardCharsets.UTF_8));
  }
}
