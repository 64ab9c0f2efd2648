/*
 * Pairs a click count with the Channel it was counted for, held in final fields, and defines
 * equality, hashing and toString over both. The nested Builder collects the two values, and its
 * build refuses to proceed unless both were set, then creates the concrete
 * AutoValue_ClickImpressionsOfChannel.
 */
package com.velronor.merchant.impactreport.models;

import java.util.Objects;

abstract class $AutoValue_ClickImpressionsOfChannel extends ClickImpressionsOfChannel {

  private final int count;
  private final Channel channel;

  $AutoValue_ClickImpressionsOfChannel(
      int count,
      Channel channel) {
    this.count = count;
    // A null channel is rejected here, so equals and hashCode can call methods on it without a
    // check.
    Objects.requireNonNull(channel, "Null channel");
    this.channel = channel;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public Channel getChannel() {
    return channel;
  }

  @Override
  public String toString() {
    return "ClickImpressionsOfChannel{"
        + "count=" + count + ", "
        + "channel=" + channel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClickImpressionsOfChannel) {
      ClickImpressionsOfChannel that = (ClickImpressionsOfChannel) o;
      // Any ClickImpressionsOfChannel with the same count and an equal channel is equal, whatever
      // its concrete class.
      return (this.count == that.getCount())
           && (this.channel.equals(that.getChannel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.channel.hashCode();
    return h;
  }

  static final class Builder extends ClickImpressionsOfChannel.Builder {
    /**
     * Null means count was never set; build relies on this rather than on 0.
     */
    private Integer count;
    private Channel channel;
    Builder() {
    }
    @Override
    public ClickImpressionsOfChannel.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ClickImpressionsOfChannel.Builder channel(Channel channel) {
      this.channel = channel;
      return this;
    }
    @Override
    public ClickImpressionsOfChannel build() {
      // If neither value was set, the message is "Missing required properties: count channel".
      String missing = "";
      if (this.count == null) {
        missing += " count";
      }
      if (this.channel == null) {
        missing += " channel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClickImpressionsOfChannel(
          this.count,
          this.channel);
    }
  }

}
