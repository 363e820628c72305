/*
 * Reads the device's font list and font count and reports them. collect gets both from one
 * SystemInfoUtil.getFonts call, which returns the list and writes the count into the StringBuilder
 * it is given. While both values are set, later collect calls do nothing. putResults writes the
 * count as is and the list in encoded form.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

	/**Collects the number of fonts on the device and an encoded form of the font list. */
	public class FontCollector extends CollectorBase{
		/**	Tag for Logger*/
		private static final String TAG = LogUtil.getTag(FontCollector.class);

		private String fonts;
		private String fontCount;

		@Override
		public CollectorType getCollectorType(){
			return CollectorType.COLLECTOR_TYPE_FONT;
		}

		public FontCollector(long timeout){
			super(timeout);
		}

		@Override
		public void collect(ProfileData profilerArgs, Map<String,String> privParams){
			// Either value still null triggers a new read, so a failed read is retried on the next
			// collect.
			if(fontCount == null || fonts == null){
				StringBuilder fontCountSb = new StringBuilder();
				fonts = SystemInfoUtil.getFonts(fontCountSb);
				if(fonts != null){
					// The count is kept only when a list came back, otherwise it stays null.
					fontCount = fontCountSb.toString();
				}
				LogUtil.Logger.log(TAG, "Got " + fontCount +  " fonts gives: " + fonts);
			}
		}

		@Override
		public void putResults(Map<String,String> resultsBundle){
			if(resultsBundle == null){
				return;
			}
			// Both entries are put without a null check, even if collection yielded nothing.
			resultsBundle.put(ProfileConstants.ProfileField.DEVICE_FONT_COUNT.getKey(), fontCount);
			resultsBundle.put(ProfileConstants.ProfileField.DEVICE_FONT_HASH.getKey(), StringEncoder.encode(fonts));
		}

	}
