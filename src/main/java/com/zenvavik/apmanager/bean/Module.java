package com.zenvavik.apmanager.bean;

/**
 * Describes a module as a tag, a display name, an icon resource id and the Class of its fragment,
 * all held as given and replaceable through setters.
 */
public class Module {
  private String tag;
  private String name;
  private int    iconResid;
  /**
   * A Class object, not an instance, so code that uses it must create the fragment itself.
   */
  private Class<?>  fragment;

  public Module(String tag, String name, int iconResid, Class<?> fragment) {
    this.tag = tag;
    this.name = name;
    this.iconResid = iconResid;
    this.fragment = fragment;
  }

  public Class<?> getFragment() {
    return fragment;
  }

  public int getIconResId() {
    return iconResid;
  }

  public String getName() {
    return name;
  }

  public String getTag() {
    return tag;
  }

  public void setFragment(Class<?> fragment) {
    this.fragment = fragment;
  }

  public void setIconResId(int iconResId) {
    this.iconResid = iconResId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
