package jp.ac.calronor.jvo.infra.data.resource;

/**
 * CapabilityForSIA<br>
 * VOResource（1.0）仕様で記述されるCapabilityのうち、SIA関連が設定されている場合に利用される。<br>
 * Capabilityクラスを継承。
 */
public class CapabilityForSIA extends Capability{
}
