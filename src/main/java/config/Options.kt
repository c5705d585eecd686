package config

/**
 * 启动配置项
 */
class Options
