// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> map = new LinkedHashMap<>();

	public boolean m_128441_(String key) { return map.containsKey(key); }
	public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public void m_128379_(String key, boolean value) { map.put(key, value); }
	public boolean m_128471_(String key) { return Boolean.TRUE.equals(map.get(key)); }
	public void m_128359_(String key, String value) { map.put(key, value); }
	public String m_128461_(String key) { return map.get(key) instanceof String value ? value : ""; }
	public void m_128473_(String key) { map.remove(key); }
	/**
	 * Accepts any object, while Minecraft's put takes only a Tag.
	 */
	public void put(String key, Object value) { map.put(key, value); }
	public Object get(String key) { return map.get(key); }
	public int getInt(String key) { return map.get(key) instanceof Number value ? value.intValue() : 0; }

	public CompoundTag m_6426_() {
		CompoundTag tag = new CompoundTag();
		map.forEach((key, value) -> tag.map.put(key, copy(value)));
		return tag;
	}

	public static Object copy(Object value) {
		if (value instanceof CompoundTag tag)
			return tag.m_6426_();
		return value instanceof List<?> list ? new ArrayList<>(list.stream().map(CompoundTag::copy).toList()) : value;
	}
}
