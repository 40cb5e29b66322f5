package com.jk.translation.excellent.voice.util;

import com.braredor.common.utils.JsonUtil;

/**
 * The voice screens' name for the common JSON helper: parseJsonToBean and toJson.
 */
public class JsonUtils extends JsonUtil {
}
