package app.camera;

import java.util.Set;

import x.b1_2;
import x.c1_2;
import x.s0_2;
import x.t0_2;
import x.x0_2;
import x.z_2;

/**
 * Read-only view over a config; every lookup is handed to b1_2 with this object as the source.
 */
public class Camera2CaptureRequestOptions implements c1_2 {
  private final z_2 config;

  public Camera2CaptureRequestOptions(z_2 config) {
    this.config = config;
  }

  @Override
  public z_2 k() {
    return config;
  }

  // The lookups below are delegated to the shared config helper.
  @Override
  public Set a() {
    return b1_2.e(this);
  }

  @Override
  public z_2.c_2 b(z_2.a_2 option) {
    return b1_2.c(this, option);
  }

  @Override
  public boolean c(z_2.a_2 option) {
    return b1_2.a(this, option);
  }

  @Override
  public Object d(z_2.a_2 option, Object value) {
    return b1_2.g(this, option, value);
  }

  @Override
  public Object e(z_2.a_2 option) {
    return b1_2.f(this, option);
  }

  @Override
  public Object r(z_2.a_2 option, z_2.c_2 priority) {
    return b1_2.h(this, option, priority);
  }

  @Override
  public Set v(z_2.a_2 option) {
    return b1_2.d(this, option);
  }

  @Override
  public void z(String idPrefix, z_2.b_2 matcher) {
    b1_2.b(this, idPrefix, matcher);
  }

  public static final class Camera2ConfigBuilder implements w.z_2<Camera2CaptureRequestOptions> {
    /**
     * Options collect in this mutable builder until build takes a snapshot of them.
     */
    private final t0_2 optionsBuilder = t0_2.E();

    // Copies every option whose id carries the capture request prefix.
    public static Camera2ConfigBuilder fromOptionsSource(z_2 optionsSource) {
      final Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
      // Only options whose id begins with this prefix are visited; all others are left out of the
      // copy.
      optionsSource.z("camera2.captureRequest.option.", option -> copyOption(builder, optionsSource, option));
      return builder;
    }

    private static boolean copyOption(Camera2ConfigBuilder builder,
        z_2 optionsSource, z_2.a_2 option) {
      // Copies each option together with its priority and value, so the priority survives into the
      // new config.
      builder.a().i(option, optionsSource.b(option), optionsSource.e(option));
      // Returning true keeps the walk going, so every matching option is copied.
      return true;
    }

    @Override
    public s0_2 a() {
      return optionsBuilder;
    }

    public Camera2CaptureRequestOptions build() {
      // Wraps a config built from the builder's current options; options added after this call do
      // not affect the result.
      return new Camera2CaptureRequestOptions(x0_2.C(optionsBuilder));
    }
  }
}
