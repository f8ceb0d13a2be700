/*
 * Holds three string settings as an immutable value. It compares equal field by field, hashes all
 * three fields together, and prints a readable text form that names each field.
 */
package map.mobile.number.caller.id.blocker;

/**
 * CloudBridge credentials that include a dataset ID as well as a CloudBridge URL and access key.
 */
public final class CloudBridgeCredentials {
  public final String datasetID;

  public final String cloudBridgeURL;
  public final String accessKey;

  public CloudBridgeCredentials(String datasetID, String cloudBridgeURL, String accessKey) {
    this.datasetID = datasetID;
    this.cloudBridgeURL = cloudBridgeURL;
    this.accessKey = accessKey;
  }

  /**
   * The same instance returns true at once. Otherwise the other object must be a
   * CloudBridgeCredentials that matches on all three fields through Objects2.areEqual; any other
   * type gives false.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CloudBridgeCredentials)) {
        return false;
      }
      CloudBridgeCredentials cloudBridgeCredentials = (CloudBridgeCredentials) other;
      if (!Objects2.areEqual(this.datasetID, cloudBridgeCredentials.datasetID)) {
        return false;
      }
      if (!Objects2.areEqual(this.cloudBridgeURL, cloudBridgeCredentials.cloudBridgeURL)) {
        return false;
      }
      if (!Objects2.areEqual(this.accessKey, cloudBridgeCredentials.accessKey)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode is called directly on datasetID and accessKey, so both must be non-null before the
    // object is hashed.
    int result = DataClassSupport.hashStep(this.datasetID.hashCode() * 31, 31, this.cloudBridgeURL);
    return this.accessKey.hashCode() + result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CloudBridgeCredentials(datasetID=");
    sb.append(this.datasetID);
    sb.append(", cloudBridgeURL=");
    sb.append(this.cloudBridgeURL);
    sb.append(", accessKey=");
    // The access key is printed in full as the last field, just before the closing parenthesis.
    return StringHelper.appendAndBuild(sb, this.accessKey, ')');
  }
}
