/*
 * Exposes a CameraX Config as a read-only options object, and builds such objects from options
 * found in another Config. The builder's fromOptionsSource scans a source config for ids under the
 * capture request prefix. For each match, copyOption inserts the option, its priority and its
 * value into the builder's MutableOptionsBundle. build then turns that bundle into an
 * OptionsBundle wrapped in a new instance. Every read method falls through to the ReadableConfig
 * default, which reads from whatever getConfig returns.
 */
package app.camera;

import java.util.Set;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class Camera2CaptureRequestOptions implements ReadableConfig {
  /**
   * Backing config behind getConfig; stored as passed in, with no null check.
   */
  private final Config config;

  public Camera2CaptureRequestOptions(Config config) {
    this.config = config;
  }

  @Override
  public Config getConfig() {
    return config;
  }

  // The lookups below are delegated to the shared config helper.
  @Override
  public Set listOptions() {
    return ReadableConfig.super.listOptions();
  }

  @Override
  public Config.OptionPriority getOptionPriority(Config.Option option) {
    return ReadableConfig.super.getOptionPriority(option);
  }

  @Override
  public boolean containsOption(Config.Option option) {
    return ReadableConfig.super.containsOption(option);
  }

  @Override
  public Object retrieveOption(Config.Option option, Object value) {
    return ReadableConfig.super.retrieveOption(option, value);
  }

  @Override
  public Object retrieveOption(Config.Option option) {
    return ReadableConfig.super.retrieveOption(option);
  }

  @Override
  public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
    return ReadableConfig.super.retrieveOptionWithPriority(option, priority);
  }

  @Override
  public Set getPriorities(Config.Option option) {
    return ReadableConfig.super.getPriorities(option);
  }

  @Override
  public void findOptions(String idPrefix, Config.OptionMatcher matcher) {
    ReadableConfig.super.findOptions(idPrefix, matcher);
  }

  public static final class Camera2ConfigBuilder implements ExtendableBuilder<Camera2CaptureRequestOptions> {
    /**
     * Starts empty for each builder; fromOptionsSource fills it and build reads it, so the result
     * holds the options inserted before build runs.
     */
    private final MutableOptionsBundle optionsBuilder = MutableOptionsBundle.create();

    // Copies every option whose id carries the capture request prefix.
    public static Camera2ConfigBuilder fromOptionsSource(Config optionsSource) {
      final Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
      // copyOption returns true for each match, so the search continues through every matching
      // option; for example, three prefixed ids yield three inserts.
      optionsSource.findOptions("camera2.captureRequest.option.", option -> copyOption(builder, optionsSource, option));
      return builder;
    }

    private static boolean copyOption(Camera2ConfigBuilder builder,
        Config optionsSource, Config.Option option) {
      // The priority is read from the source along with the value, so the copy keeps each option's
      // own priority rather than a default.
      builder.getMutableConfig().insertOption(option, optionsSource.getOptionPriority(option), optionsSource.retrieveOption(option));
      return true;
    }

    @Override
    public MutableConfig getMutableConfig() {
      return optionsBuilder;
    }

    public Camera2CaptureRequestOptions build() {
      return new Camera2CaptureRequestOptions(OptionsBundle.from(optionsBuilder));
    }
  }
}
