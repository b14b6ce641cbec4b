// Stand-in for Google Play services analytics (no analytics server here): builds a hit as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
	private HitBuilders() {
	}

	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("type", "appview");
			return hit;
		}
	}
}
