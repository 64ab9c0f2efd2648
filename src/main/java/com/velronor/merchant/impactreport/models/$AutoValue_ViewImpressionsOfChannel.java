/*
 * Pairs a view count with the Channel it was counted for, in final fields, and defines equals,
 * hashCode and toString over both. The nested Builder requires both values before build constructs
 * AutoValue_ViewImpressionsOfChannel. Its equals accepts only a ViewImpressionsOfChannel, so it
 * compares by type as well as by count and channel.
 */
package com.velronor.merchant.impactreport.models;

import java.util.Objects;

abstract class $AutoValue_ViewImpressionsOfChannel extends ViewImpressionsOfChannel {

  private final int count;
  private final Channel channel;

  $AutoValue_ViewImpressionsOfChannel(
      int count,
      Channel channel) {
    this.count = count;
    // Channel is required, so later equals and hashCode calls never see it null.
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
    return "ViewImpressionsOfChannel{"
        + "count=" + count + ", "
        + "channel=" + channel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewImpressionsOfChannel) {
      ViewImpressionsOfChannel that = (ViewImpressionsOfChannel) o;
      return (this.count == that.getCount())
           && (this.channel.equals(that.getChannel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For count 0 the XOR leaves 1000003 unchanged, so among zero-count values only the channel's
    // hash separates them.
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.channel.hashCode();
    return h;
  }

  static final class Builder extends ViewImpressionsOfChannel.Builder {
    /**
     * Boxed so that an unset count is null, not 0.
     */
    private Integer count;
    private Channel channel;
    Builder() {
    }
    @Override
    public ViewImpressionsOfChannel.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ViewImpressionsOfChannel.Builder channel(Channel channel) {
      this.channel = channel;
      return this;
    }
    @Override
    public ViewImpressionsOfChannel build() {
      // With only count set, build throws with "Missing required properties: channel".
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
      return new AutoValue_ViewImpressionsOfChannel(
          this.count,
          this.channel);
    }
  }

}
