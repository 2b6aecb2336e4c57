/*
 * Shared MapStruct settings under which unmapped target properties are ignored, not reported.
 */
package es.seltedor.eni.conversoreni.mapper;

import org.mapstruct.ReportingPolicy;

@org.mapstruct.MapperConfig(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface MapperConfig {
}
