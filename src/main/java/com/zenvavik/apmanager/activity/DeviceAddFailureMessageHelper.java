/*
 * Turns a bind-device error code into the two texts of the add-failure screen: getErrorMessage
 * gives a short reason and getErrorDescription a next step. The serial number, add code and
 * service phone number passed to the constructor are never reassigned, and they are inserted into
 * the descriptions that need them. Both methods are plain switches with a default branch, so a
 * code without a case still gets an unknown-reason message and a retry-then-contact-service
 * description.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.http.request.response.BindDeviceResponse;
import com.zenvavik.apmanager.util.StringUtil;

/**
 * 设备添加失败的提示消息助手类
 */
public class DeviceAddFailureMessageHelper {
  final DeviceAddFailureActivity activity;
  /**
   * 网关设备序列号
   */
  private String serialNumber;
  /**
   * 网关设备添加码
   */
  private String addCode;

  /**
   * 客服电话
   */
  private String serviceTel;

  public DeviceAddFailureMessageHelper(DeviceAddFailureActivity activity, String serialNumber, String addCode, String serviceTel) {
    this.activity = activity;
    this.serialNumber = serialNumber;
    this.addCode = addCode;
    this.serviceTel = serviceTel;
  }

  /**
   * 获取添加设备失败对应错误码的错误简述信息
   *
   * @return 简述错误原因
   */
  public String getErrorMessage(int errCode) {
    // Codes 1–7 and 9–12 map to fixed texts, and ADD_CODE_INCORRECT (its value is defined in
    // BindDeviceResponse) maps to the wrong-add-code text. Any other code gives "原因未知" (unknown
    // reason).
    String errMsg;

    switch (errCode) {
      case 1:                                         //不存在的序列号
        errMsg = "不存在的序列号";
        break;
      case 2:                                        //设备已被绑定
        errMsg = "设备已被绑定";
        break;
      case 3:                                        //设备的工作模式
        errMsg = "设备工作模式已经更改";
        break;
      case 4:                                        //网关设备已经存在
        errMsg = "网关设备已存在";
        break;
      case 5:                                     //AP设备作为网关设备添加
        errMsg = "此序列号是AP设备，当前网关不支持添加AP";
        break;
      case 6:
        errMsg = "此序列号是AP设备，当前店铺不存在网关";
        break;
      case 7:                                         //设备数量上限
        errMsg = "设备数量已经达到上限";
        break;
      case 9:                                         //店铺不属于代理区域
        errMsg = "店铺不在代理区内";
        break;
      case 10:                                        //没有权限操作此设备
        errMsg = "没有权限操作此设备";
        break;
      case 11:                                        //没有权限操作此店铺
        errMsg = "没有权限操作此店铺";
        break;
      case 12:
        errMsg = "无需绑定网关设备";
        break;
      case BindDeviceResponse.ADD_CODE_INCORRECT:                                       //错误的添加码
        errMsg = "添加码不正确";
        break;
      default:                                       //未知原因
        errMsg = "原因未知";
        break;
    }
    return errMsg;
  }

  /**
   * 获取添加设置失败的描述信息
   *
   * @return 详细描述信息
   */
  public String getErrorDescription(int errCode) {
    String description;

    // Codes 5, 6, 7, 9, 10 and 11 all produce the same contact-service text, so only the short
    // message from getErrorMessage tells them apart.
    switch (errCode) {
      case 1:
        // For example, serial "SN1" and phone "T1" give a text with "SN1" inside the brackets and
        // "T1" after 请联系客服.
        description = String.format("请再次确认您输入的序列号（%s）是否正确，" +
            "如果您输入的是正确的序列号，请联系客服%s", serialNumber, serviceTel);
        break;
      case 2:
        description = "请先将该设备从之前绑定的店铺解绑";
        break;
      case 3:
        description = "请重新上电";
        break;
      case 4:
        description = "请先将该店铺下绑定的路由设备解绑";
        break;
      case 5:
      case 6:
        description = String.format("请联系客服%s", serviceTel);
        break;
      case 7:
      case 9:
      case 10:
      case 11:
        description = String.format("请联系客服%s", serviceTel);
        break;
      case BindDeviceResponse.ADD_CODE_INCORRECT:
        description = String.format("请再次确认您输入的添加码(%s)正确" +
            "如果您输入的是正确的添加码，请联系客服\n%s", StringUtil.valueOrDefault(addCode, "--"), serviceTel);
        break;
      case 12:
        description = "当前店铺模式为分布式，无需绑定网关设备";
        break;
      default:
        description = String.format("请再重试一次\n如果依然无法解决，请联系客服%s", serviceTel);
        break;
    }
    return description;
  }
}
